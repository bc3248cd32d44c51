package com.yd.lczlyst.activity.account.loginnew;

/**
 * Posted on EventBus once the user has signed in.
 */
public class LoginEvent {
}
