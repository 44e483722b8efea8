/*
 * Empty response type for a login reply; it declares no fields.
 */
package com.cydalio.khmerdaily.net.bean.user;

public class ResLogin {
}
