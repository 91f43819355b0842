/*
 * Empty subclass that gives the JPush library its common service.
 */
package com.sm.chamber.app.service;

import cn.jpush.android.service.JCommonService;

public class JpushService extends JCommonService {
}
