/*
 * Service contract with one operation, deleteVarinst, taking an instance id.
 */
package com.lorlalio.foundation.service;

public interface IActHiVarinstService {

    void deleteVarinst(String instId);
}
