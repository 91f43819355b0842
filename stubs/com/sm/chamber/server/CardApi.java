/*
 * Part of the backend stand-in (see BackendServer): digital business cards (card types, ordering,
 * paying and renewing a card, my cards, showing or hiding one, its content and backgrounds).
 * A card opens or renews when its order is paid (free types at once, see PayApi.markPaid).
 */
package com.sm.chamber.server;

import com.sm.chamber.server.BackendServer.Fail;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.sm.chamber.server.OppoApi.empty;
import static com.sm.chamber.server.BackendServer.num;

class CardApi {

    /** The card's text content, as api/card/edit sends it and api/card/info answers it. */
    private static final String TEXTS = "name,job,company,phone,email,address,website_name,website_url,avatar,qrcode,background_image,"
            + "personal_profile_name,personal_profile_content,company_profile_name,company_profile_content,company_video_name,"
            + "company_video_content,product_display_name,company_philosophy_name,company_philosophy_content,company_honors_name";

    /** Image lists, sent as comma-joined paths. */
    private static final String[] LISTS = {"product_display_content", "company_honors_content"};

    static void register(BackendServer s) {
        s.on("api/getCardTypes", r -> wrap(s.table("card_types")));
        s.on("api/getCardBackgroundImages", r -> wrap(s.table("card_backgrounds")));
        s.on("api/card/getCardList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : OppoApi.newest(s.where("cards", "user_id", r.user.get("user_id")))) {
                Map<String, Object> o = new LinkedHashMap<>(c);
                o.put("status", LocalDate.parse(c.get("end_time").toString()).isBefore(LocalDate.now()) ? 2 : 1);
                out.add(o);
            }
            return wrap(BackendServer.page(out, r));
        });
        s.on("api/card/changeStatus", r -> {
            String show = r.need("show_status");
            if (!show.matches("[12]")) {
                throw new Fail(1001, "参数错误");
            }
            OppoApi.own(s, r, "cards", r.need("id"), "名片不存在").put("show_status", Integer.parseInt(show));
            return "1".equals(show) ? "名片已上架" : "名片已下架";
        });
        s.on("api/card/info", r -> {
            Map<String, Object> c = new LinkedHashMap<>(OppoApi.own(s, r, "cards", r.need("id"), "名片不存在"));
            Map<String, Object> bg = s.find("card_backgrounds", "image", c.get("background_image"));
            c.put("template_id", bg == null ? 0 : bg.get("id"));
            return c;
        });
        s.on("api/card/edit", r -> {
            Map<String, Object> c = OppoApi.own(s, r, "cards", r.need("id"), "名片不存在");
            for (String k : TEXTS.split(",")) {
                if (r.get(k) != null) {
                    c.put(k, r.get(k));
                }
            }
            for (String k : LISTS) {
                if (r.get(k) != null) {
                    c.put(k, empty(r.get(k)) ? new ArrayList<>() : new ArrayList<>(Arrays.asList(r.get(k).split(","))));
                }
            }
            return "保存成功";
        });
        s.on("api/card/order", r -> {
            Map<String, Object> t = s.find("card_types", "id", r.need("type_id"));
            int year = Integer.parseInt(r.need("year"));
            boolean renew = "2".equals(r.need("order_type"));
            Map<String, Object> card = renew ? OppoApi.own(s, r, "cards", r.need("card_id"), "名片不存在") : null;
            if (t == null || year < 1) {
                throw new Fail(1001, "请选择名片类型");
            }
            if (!renew && BackendServer.eq(t.get("id"), 3)) {
                r.need("contact_person");
                r.need("contact_way");
            }
            Map<String, Object> o = PayApi.order(s, r, "card", num(t.get("price")) * year, t.get("name") + "电子名片");
            o.put("type_id", t.get("id"));
            o.put("year", year);
            o.put("card_id", renew ? card.get("id") : "");
            o.put("contact_person", r.get("contact_person"));
            o.put("contact_way", r.get("contact_way"));
            if (num(o.get("money")) == 0) {
                PayApi.markPaid(s, o.get("id"));
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("order_id", o.get("id"));
            d.put("card_id", o.get("card_id"));
            return d;
        });
        s.on("api/card/pay", r -> {
            Map<String, Object> o = OppoApi.own(s, r, "orders", r.need("order_id"), "订单不存在");
            if (!"card".equals(o.get("open_type")) || BackendServer.eq(o.get("state"), 1)) {
                throw new Fail(1001, "订单已支付");
            }
            r.need("pay_source");
            return PayApi.pay(s, o, r.need("pay_type"));
        });
        s.on("api/card/payState", r -> {
            Map<String, Object> o = OppoApi.own(s, r, "orders", r.need("order_id"), "订单不存在");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("card_id", o.get("card_id"));
            d.put("status", BackendServer.eq(o.get("state"), 1) ? "2" : "1");
            return d;
        });
    }

    /** A paid card order: a new card made from the buyer's profile, or the card's term extended. */
    static void paid(BackendServer s, Map<String, Object> o) {
        Map<String, Object> c = s.find("cards", "id", o.get("card_id"));
        LocalDate today = LocalDate.now();
        if (c == null) {
            Map<String, Object> u = s.find("users", "user_id", o.get("user_id"));
            c = new LinkedHashMap<>();
            c.put("id", s.newId());
            c.put("user_id", u.get("user_id"));
            for (String k : TEXTS.split(",")) {
                c.put(k, "");
            }
            String[] from = {"name", "user_name", "job", "position", "company", "company", "phone", "contact_phone", "address", "address", "avatar", "user_head"};
            for (int i = 0; i < from.length; i += 2) {
                c.put(from[i], u.get(from[i + 1]) == null ? "" : u.get(from[i + 1]));
            }
            for (String k : LISTS) {
                c.put(k, new ArrayList<>());
            }
            c.put("show_status", 1);
            c.put("start_time", today.toString());
            c.put("end_time", today.toString());
            c.put("contact_person", o.get("contact_person"));
            c.put("contact_way", o.get("contact_way"));
            s.table("cards").add(c);
            o.put("card_id", c.get("id"));
        }
        LocalDate end = LocalDate.parse(c.get("end_time").toString());
        c.put("end_time", (end.isBefore(today) ? today : end).plusYears((int) num(o.get("year"))).toString());
        c.put("type", (int) num(o.get("type_id")));
        c.put("template_prefix", BackendServer.eq(o.get("type_id"), 3) ? "aDefaultMax" : "");
    }

    private static Map<String, Object> wrap(Object data) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("data", data);
        return o;
    }
}
