package com.sm.chamber.app;

import com.sm.chamber.app.fragment.tab.ChamberFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J1: from launch to the main tabs, and the account jobs around the login page. */
public class StartAndAccountTest extends AppTestBase {

    @Test
    public void logInWithPassword() throws Exception {
        login("13800000002", "123456");
        assertTrue("on " + top(), top() instanceof ChamberFragment);
    }
}
