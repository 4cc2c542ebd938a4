package apm.sdk.service;

import apm.sdk.service.api.session.SessionDelegate;

/**
 * 空代理。
 */
public class EmptyDelegate implements SessionDelegate {
}
