/*
 * Stand-in for the maker's framework (not served): written from its callers in this codebase. No
 * MongoDB server can be had here, so the framework's MongoDB is an in-memory server that speaks
 * MongoDB's protocol (mongo-java-server), started with the program.
 */
package com.lorlalio.framework.mongodb.config;

import com.mongodb.client.MongoClient;
import com.mongodb.client.MongoClients;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

import java.net.InetSocketAddress;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * The MongoDB that {@link com.lorlalio.framework.mongodb.template.MongodbCrudTemplate} works on: an
 * in-memory server on a free port of 127.0.0.1, and the MongoDB driver's client connected to it. What
 * it holds lasts while the program runs.
 */
@Configuration
public class MongodbConfiguration {

    @Bean(destroyMethod = "shutdownNow")
    public MongoServer mongoServer() {
        MongoServer server = new MongoServer(new MemoryBackend());
        server.bind("127.0.0.1", 0);
        return server;
    }

    @Bean(destroyMethod = "close")
    public MongoClient mongoClient(MongoServer mongoServer) {
        InetSocketAddress address = mongoServer.getLocalAddress();
        return MongoClients.create("mongodb://" + address.getHostString() + ":" + address.getPort());
    }
}
