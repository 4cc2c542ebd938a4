package apm.sdk.service;

/**
 * <p>Provider for basic parameters.
 */
public abstract class BaseParamsProvider {
}
