/*
 * Named function that takes one P argument and returns nothing.
 */
package com.example.wsq.library.struct;

public abstract class FunctionWithParamOnly<P> extends Function {

    public FunctionWithParamOnly(String functionName) {
        super(functionName);
    }

    public abstract void function(P param);
}
