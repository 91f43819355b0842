/*
 * Turns a flat industry list into a tree of top-level industries with their children, and marks
 * the entries whose ids are already selected.
 */
package com.sm.chamber.app.tools;

import com.sm.chamber.app.bean.IndustryBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class IndustryTools {

    /**
     * 把行业列表（id, parent_id, trade_name）整理成顶级行业带下级行业，已选过的标为选中，结果放在 "data"
     */
    public static Map<String, Object> onParseIndustry(List<Map<String, String>> list, List<IndustryBean> select) {
        // Ids are keyed in input order, and the tree is linked in a second pass, so a child may
        // come before its parent in the list. A duplicate id replaces the earlier bean but keeps
        // its first position.
        Map<String, IndustryBean> all = new LinkedHashMap<>();
        for (Map map : list) {
            IndustryBean bean = new IndustryBean();
            bean.setId("" + map.get("id"));
            bean.setParent_id("" + map.get("parent_id"));
            bean.setTrade_name("" + map.get("trade_name"));
            // Matching is by id text only, and a bean is marked selected if any selected entry
            // shares its id.
            for (IndustryBean s : select) {
                if (bean.getId().equals(s.getId())) {
                    bean.setSelect(true);
                }
            }
            all.put(bean.getId(), bean);
        }
        //上级不在列表里的是顶级行业
        List<IndustryBean> industrys = new ArrayList<>();
        for (IndustryBean bean : all.values()) {
            // Example: id 1 with parent 0 and id 2 with parent 1. No id 0 exists, so 1 is
            // top-level, and 2 is added to 1's children. A missing parent_id becomes the text
            // "null".
            IndustryBean parent = all.get(bean.getParent_id());
            if (parent == null) {
                industrys.add(bean);
            } else {
                parent.getChilds().add(bean);
            }
        }
        Map<String, Object> result = new HashMap<>();
        result.put("data", industrys);
        return result;
    }
}
