/*
 * One shared instance holds three HashMaps keyed by functionName, one for each function kind. The
 * same name can therefore exist in each table without clashing. Overload resolution on the
 * argument's static type picks the table for both addFunction and invokeFunction.
 */
package com.example.wsq.library.struct;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * 按名称登记与调用接口；每类接口各有一张表，同名再登记时替换旧的，调用未登记的名称时只记录日志
 */
public class FunctionsManage {
    private static final FunctionsManage instance = new FunctionsManage();
    private Map<String, FunctionNoParamNoResult> mNoParamNoResult = new HashMap<>();
    private Map<String, FunctionWithParamOnly> mWithParamOnly = new HashMap<>();
    private Map<String, FunctionWithParamAndResult> mWithParamAndResult = new HashMap<>();

    public static FunctionsManage getInstance() {
        return instance;
    }

    public void addFunction(FunctionNoParamNoResult function) {
        // The name is read at registration, so changing functionName afterwards does not move the
        // entry.
        mNoParamNoResult.put(function.functionName, function);
    }

    public void addFunction(FunctionWithParamOnly function) {
        mWithParamOnly.put(function.functionName, function);
    }

    public void addFunction(FunctionWithParamAndResult function) {
        mWithParamAndResult.put(function.functionName, function);
    }

    public void invokeFunction(String functionName) {
        FunctionNoParamNoResult function = mNoParamNoResult.get(functionName);
        if (function == null) {
            Log.w("FunctionsManage", "no function " + functionName);
        } else {
            function.function();
        }
    }

    public <P> void invokeFunction(String functionName, P param) {
        // The raw map entry is assigned to a generic type. If P does not match what the registered
        // function expects, the mismatch shows up only inside function(param), as a
        // ClassCastException.
        FunctionWithParamOnly<P> function = mWithParamOnly.get(functionName);
        if (function == null) {
            Log.w("FunctionsManage", "no function " + functionName);
        } else {
            function.function(param);
        }
    }

    /**
     * 调用有参有返回值的接口，返回值转为 c 类型，未登记时返回 null
     */
    public <R, P> R invokeFunction(String functionName, Class<R> c, P... param) {
        // Example: invokeFunction("sum", Integer.class, 1, 2) passes new Integer[]{1, 2} as one
        // argument. c.cast throws ClassCastException if the result is not an Integer, and a null
        // result comes back as null.
        FunctionWithParamAndResult<?, P[]> function = mWithParamAndResult.get(functionName);
        if (function == null) {
            Log.w("FunctionsManage", "no function " + functionName);
            return null;
        }
        return c.cast(function.function(param));
    }
}
