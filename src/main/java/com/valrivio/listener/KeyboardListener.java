/*
 * Marker interface with no methods, so implementing it requires nothing.
 */
package com.valrivio.listener;

public interface KeyboardListener {
}
