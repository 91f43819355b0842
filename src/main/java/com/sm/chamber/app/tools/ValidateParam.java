/*
 * Checks a request parameter map before it is sent. Mobile and password keys go through the
 * library validators, and any other key must have a non-empty value unless it is named in keys.
 * The first failure ends the check with ParamException.
 */
package com.sm.chamber.app.tools;

import android.text.TextUtils;

import com.example.wsq.library.tools.RequestParamValidate;
import com.example.wsq.library.utils.ParamException;

import java.util.Map;

public class ValidateParam {
    //参数校验
    public static void onValidate(Map<String, String> map, String... keys) throws ParamException {
        if (map == null) {
            throw new ParamException("传递参数对象为空了");
        }
        // Entries are checked in the map's own iteration order, which decides which error is
        // reported first.
        for (Map.Entry<String, String> s : map.entrySet()) {
            switch (s.getKey()) {
                case "mobile":
                case "user_mobile":
                    RequestParamValidate.onValidateMobile(s.getValue());
                    break;
                case "password":
                case "user_password":
                    RequestParamValidate.onValidatePassword(s.getValue());
                    break;
                default:
                    // keys is null only when a caller passes null explicitly, and then no
                    // emptiness check runs. An empty array makes every other key required.
                    if (null != keys) {
                        boolean flag = false;
                        for (int i = 0; i < keys.length; i++) {
                            if (s.getKey().equals(keys[i])) {
                                flag = true;
                            }
                        }
                        // Example: map {name:"", remark:""} with keys "remark" throws for name,
                        // because remark is exempt and name is not.
                        if (!flag && TextUtils.isEmpty(s.getValue())) {
                            throw new ParamException("必填参数不能为空[" + s.getKey() + "]");
                        }
                    }
                    break;
            }
        }
    }
}
