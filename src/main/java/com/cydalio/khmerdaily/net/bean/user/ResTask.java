/*
 * Empty response type for a task reply; it declares no fields.
 */
package com.cydalio.khmerdaily.net.bean.user;

public class ResTask {
}
