package com.sm.chamber.app;

import org.junit.Test;

public class ManageChamberTest extends AppTestBase {

    @Test
    public void explore() throws Exception {
        login("13800000001", "123456");
        click(R.id.tv_menu_my);
        System.out.println("TOP " + top());
        click(R.id.ll_invite_user);
        System.out.println("TOP " + top());
        click(R.id.tv_ok);
        System.out.println("TOP " + top());
    }
}
