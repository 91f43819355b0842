/*
 * Named function with no argument or result, kept in its own FunctionsManage table.
 */
package com.example.wsq.library.struct;

public abstract class FunctionNoParamNoResult extends Function {

    public FunctionNoParamNoResult(String functionName) {
        super(functionName);
    }

    public abstract void function();
}
