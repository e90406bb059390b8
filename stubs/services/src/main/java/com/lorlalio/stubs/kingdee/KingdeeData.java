/*
 * Stand-in for Kingdee K3Cloud, the outside ERP that the share service pushes units, materials,
 * customers and contacts to. Loaded only under the Spring profile "stubs".
 */
package com.lorlalio.stubs.kingdee;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.springframework.context.annotation.Profile;
import org.springframework.stereotype.Component;

/**
 * What the stand-in holds, for as long as the program runs: the sessions it gave out and, per form
 * (BD_UNITGROUP, BD_UNIT, BD_MATERIAL, BD_Customer, BD_CommonContact …), the records saved to it
 * with the model they were sent with. Ids are given out from 100001 on.
 */
@Component
@Profile("stubs")
public class KingdeeData {

    /** A saved record: its id (内码), number (编码), the model last sent, and whether it is audited. */
    public static class Record {
        public long id;
        public String number;
        public JSONObject model;
        public boolean audited;
    }

    private final AtomicLong ids = new AtomicLong(100000);
    private final Set<String> sessions = ConcurrentHashMap.newKeySet();
    private final Map<String, Map<Long, Record>> forms = new ConcurrentHashMap<>();

    public String newSession() {
        String session = "kd-" + ids.incrementAndGet();
        sessions.add(session);
        return session;
    }

    public boolean validSession(String session) {
        return session != null && sessions.contains(session);
    }

    long nextId() {
        return ids.incrementAndGet();
    }

    Map<Long, Record> form(String formId) {
        return forms.computeIfAbsent(formId, f -> Collections.synchronizedMap(new LinkedHashMap<>()));
    }

    /** The records of a form held now, in the order they were first saved. */
    public List<Record> records(String formId) {
        synchronized (form(formId)) {
            return new ArrayList<>(form(formId).values());
        }
    }

    /** The record of a form with this number, or null. */
    public Record byNumber(String formId, String number) {
        return records(formId).stream().filter(r -> r.number.equals(number)).findFirst().orElse(null);
    }
}
