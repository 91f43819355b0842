/*
 * Receives the string pushed by the subject's notice method.
 */
package com.sm.chamber.app.observiced;

public interface MyObservice {

    public void upData(String data);

}
