// Stand-in for LitePal's org.litepal.FluentQuery: a where/order query run by find().
package org.litepal;

import java.util.List;

public class FluentQuery {
    final String[] conditions;
    String orderBy;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public FluentQuery order(String column) {
        orderBy = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return LitePal.query(modelClass, conditions, orderBy);
    }
}
