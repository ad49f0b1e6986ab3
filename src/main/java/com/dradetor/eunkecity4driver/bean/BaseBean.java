package com.dradetor.eunkecity4driver.bean;

/**
 * Common base of the app's data beans and of the API's JSON beans.
 */
public class BaseBean {
}
