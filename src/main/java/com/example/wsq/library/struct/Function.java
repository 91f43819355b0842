/*
 * Base type holding the public name under which FunctionsManage stores a function.
 */
package com.example.wsq.library.struct;

/**
 * 按名称注册到 FunctionsManage 的接口
 */
public abstract class Function {
    public String functionName;

    public Function(String functionName) {
        this.functionName = functionName;
    }
}
