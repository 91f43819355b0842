/*
 * Named function from P to R. FunctionsManage passes its varargs array as P.
 */
package com.example.wsq.library.struct;

public abstract class FunctionWithParamAndResult<R, P> extends Function {

    public FunctionWithParamAndResult(String functionName) {
        super(functionName);
    }

    public abstract R function(P param);
}
