/*
 * Getter-only contract extending BaseView: a card screen hands out every value as a string,
 * covering contact fields, top, header and QR code values, and paired entries.
 */
package com.sm.chamber.app.view;

import com.example.wsq.library.mvp.view.BaseView;

public interface CardView extends BaseView {

    public String getName();
    public String getPosition();
    public String getPhone();
    public String getEmail();
    public String getCompany();
    public String getAddress();

    /**
     * Honner, product, video and web each have a name getter followed by a URL getter. Person,
     * company and company idea each pair a name with an info getter.
     */
    public String getHonnerName();

    public String getHonnerUrl();
    public String getProductName();

    public String getProductUrl();

    public String getPersonName();

    public String getPersonInfo();
    public String getCompanyName();

    public String getCompanyInfo();
    public String getCompanyIdeaName();

    public String getCompanyIdeaInfo();
    public String getVideoName();

    public String getVideoUrl();
    public String getWebName();

    public String getWebUrl();
    public String getTopUrl();

    public String getHeaderUrl();
    public String getQRcode();
}
