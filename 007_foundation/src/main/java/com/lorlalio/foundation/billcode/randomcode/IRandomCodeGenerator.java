/*
 * Marker interface with no methods; implementors declare their own calls.
 */
package com.lorlalio.foundation.billcode.randomcode;

public interface IRandomCodeGenerator {
}
