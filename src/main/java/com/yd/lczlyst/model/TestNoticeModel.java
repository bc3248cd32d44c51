/*
 * Empty model with no fields or methods, so an instance carries no data.
 */
package com.yd.lczlyst.model;

public class TestNoticeModel {
}
