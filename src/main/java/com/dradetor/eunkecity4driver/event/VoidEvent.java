package com.dradetor.eunkecity4driver.event;

/**
 * <p>
 * 空消息 占位
 */

public class VoidEvent {
}
