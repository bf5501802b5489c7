package com.obvefen.chickensaladchick.pushnotification.notifyapi.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Reply of the push binding registration; nothing in the app reads its fields, so any reply body
 * is accepted.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CreateBindingResponse {
}
