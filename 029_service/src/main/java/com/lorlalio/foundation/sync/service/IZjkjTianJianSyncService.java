/*
 * Declares sync operations for organization and user lists, each given a token and URL, plus a
 * parameterless data sync.
 */
package com.lorlalio.foundation.sync.service;

public interface IZjkjTianJianSyncService {

    void syncOrgList(String token, String url);

    void syncUserList(String token, String url);
    void syncData();
}
