package apm.sdk.service;

import apm.sdk.service.api.placeholder.PlaceholderService;

/**
 * <p>Placeholder object.
 */
public class EmptyPlaceholder implements PlaceholderService {
}
