/*
 * Subject side of a string-based observer pair.
 */
package com.sm.chamber.app.observiced;

public interface MyObserved {

    public void addobservice(MyObservice observice);

    public void noticeobservice(String data);

    public void removeobservice(MyObservice observice);

}
