/*
 * Part of the backend stand-in (see BackendServer): fees and orders (publish-fee packages, placing an
 * order for membership dues, the publish fee or a banner place). Orders stay unpaid: the payment
 * SDK stand-ins never pay, and no pay notice reaches this server; only a test marks an order paid
 * through markPaid(), which then makes the paid item take effect. Free items (pay_type 3) take
 * effect at once.
 */
package com.sm.chamber.server;

import com.sm.chamber.server.BackendServer.Fail;
import com.sm.chamber.server.BackendServer.Req;

import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import static com.sm.chamber.server.BackendServer.eq;
import static com.sm.chamber.server.BackendServer.num;

public class PayApi {

    static void register(BackendServer s) {
        s.on("api/nicheFeeList", r -> {
            r.need("chamber_id");
            return r.get("meal_type") == null ? s.table("niche_fees") : s.where("niche_fees", "meal_type", r.get("meal_type"));
        });
        s.on("api/order", r -> {
            String open = r.need("open_type");
            String table = "1".equals(open) ? "role_fees" : "2".equals(open) ? "niche_fees" : "3".equals(open) ? "banner_fees" : null;
            Map<String, Object> fee = table == null ? null : s.find(table, "id", r.need("id"));
            if (fee == null) {
                throw new Fail(1001, "请选择展示期限");
            }
            if ("2".equals(open) && !OppoApi.empty(r.get("oppo_id"))) {
                OppoApi.own(s, r, "niches", r.get("oppo_id"), "商机不存在或已删除");
            }
            if ("3".equals(open) && !eq(OppoApi.own(s, r, "banner_applies", r.need("banner_id"), "推荐位申请不存在").get("state"), 1)) {
                throw new Fail(1001, "该推荐位申请不是待支付状态");
            }
            Object money = fee.get("1".equals(open) ? "money" : "meal_money");
            Map<String, Object> o = order(s, r, open, money, "1".equals(open) ? "会费" : "2".equals(open) ? "信息发布费" : "推荐位费用");
            for (String k : "chamber_id,oppo_id,banner_id,year,role_id,role_name".split(",")) {
                o.put(k, r.get(k) == null ? "" : r.get(k));
            }
            o.put("fee_id", fee.get("id"));
            o.put("days", fee.get("days") == null ? 0 : fee.get("days"));
            return pay(s, o, r.need("pay_type"));
        });
    }

    /** A new unpaid order of the caller. */
    static Map<String, Object> order(BackendServer s, Req r, Object openType, Object money, String subject) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", s.newId());
        o.put("out_trade_no", BackendServer.now() + "" + o.get("id"));
        o.put("user_id", r.user.get("user_id"));
        o.put("open_type", openType);
        o.put("money", String.format("%.2f", num(money)));
        o.put("subject", subject);
        o.put("state", 0);
        o.put("create_time", BackendServer.now());
        s.table("orders").add(o);
        return o;
    }

    /** What the app hands to its payment SDK for this order: Alipay order text (1), WeChat pay fields (2), or, for a free order, its number (3). */
    static Object pay(BackendServer s, Map<String, Object> o, String payType) throws Exception {
        if ("3".equals(payType)) {
            if (num(o.get("money")) > 0) {
                throw new Fail(1001, "该费用需在线支付");
            }
            markPaid(s, o.get("out_trade_no"));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("out_trade_no", o.get("out_trade_no"));
            return d;
        }
        o.put("pay_type", payType);
        if ("1".equals(payType)) {
            // A StringBuilder, so the envelope carries it as data (a String answer would become msg).
            return new StringBuilder("method=alipay.trade.app.pay&out_trade_no=" + o.get("out_trade_no") + "&total_amount=" + o.get("money")
                    + "&subject=" + URLEncoder.encode(String.valueOf(o.get("subject")), "UTF-8"));
        }
        if (!"2".equals(payType)) {
            throw new Fail(1001, "请选择支付方式");
        }
        Map<String, Object> d = new TreeMap<>();
        d.put("appid", s.settings.getOrDefault("wechat_appid", ""));
        d.put("partnerid", s.settings.getOrDefault("wechat_partnerid", ""));
        d.put("prepayid", "wx" + o.get("out_trade_no"));
        d.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        d.put("timestamp", String.valueOf(BackendServer.now()));
        d.put("sign", BackendServer.md5(d.toString()));
        return d;
    }

    /**
     * Marks an order paid (by out_trade_no or order id) and applies it: dues become a paid fee
     * record, a publish fee with oppo_id extends that opportunity, a banner fee queues the banner,
     * a card order opens or renews the card. Only tests call this.
     */
    public static void markPaid(BackendServer s, Object orderNo) {
        synchronized (s) {
            Map<String, Object> o = s.find("orders", "out_trade_no", orderNo);
            o = o != null ? o : s.find("orders", "id", orderNo);
            if (o == null || eq(o.get("state"), 1)) {
                throw new IllegalArgumentException("no unpaid order " + orderNo);
            }
            o.put("state", 1);
            o.put("pay_time", BackendServer.now());
            String open = String.valueOf(o.get("open_type"));
            if ("1".equals(open)) {
                Map<String, Object> f = null;
                for (Map<String, Object> row : s.where("fee_records", "user_id", o.get("user_id"))) {
                    if (eq(row.get("chamber_id"), o.get("chamber_id")) && eq(row.get("year"), o.get("year"))) {
                        f = row;
                    }
                }
                if (f == null) {
                    f = new LinkedHashMap<>();
                    f.put("id", s.newId());
                    f.put("chamber_id", o.get("chamber_id"));
                    f.put("user_id", o.get("user_id"));
                    f.put("year", o.get("year"));
                    f.put("create_time", BackendServer.now());
                    s.table("fee_records").add(f);
                }
                f.put("fee_id", o.get("fee_id"));
                f.put("role_id", o.get("role_id"));
                f.put("role_name", o.get("role_name"));
                f.put("pay_money", o.get("money"));
                f.put("fee_state", 1);
            } else if ("2".equals(open) && !OppoApi.empty(o.get("oppo_id"))) {
                Map<String, Object> n = s.find("niches", "id", o.get("oppo_id"));
                n = n == null ? new LinkedHashMap<>() : n;
                n.put("end_time", (int) Math.max(BackendServer.now(), num(n.get("end_time"))) + 86400 * (int) num(o.get("days")));
            } else if ("3".equals(open)) {
                Map<String, Object> a = s.find("banner_applies", "id", o.get("banner_id"));
                a.put("state", 2);
                a.put("show_day", (int) num(o.get("days")));
                OppoApi.sweep(s, a.get("chamber_id"));
            } else if ("card".equals(open)) {
                CardApi.paid(s, o);
            }
        }
    }
}
