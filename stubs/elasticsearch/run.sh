#!/usr/bin/env bash
# The program's search host (the workflow service's query schemes; later the report and custom-form
# indices): one Elasticsearch 7.17 node from Maven Central (org.elasticsearch:elasticsearch with the
# netty4 transport, see pom.xml) in its own JVM, HTTP on 127.0.0.1:9200 (spring.elasticsearch.uris in
# application.yml). Copies the node's jars into stubs/elasticsearch/target/lib on first use; runs
# src/ElasticsearchNode.java in the background, its output in stubs/elasticsearch/target/elasticsearch.log.
# The indices live under target/home/data and are kept between runs.
set -eu
cd "$(dirname "$0")"
PORT=${ES_PORT:-9200}
[ -f target/lib/reindex-client-7.17.29.jar ] || mvn -q -B -ntp dependency:copy-dependencies -DoutputDirectory=target/lib
mkdir -p target
nohup java -Xms256m -Xmx512m -Des.set.netty.runtime.available.processors=false -cp 'target/lib/*' \
    src/ElasticsearchNode.java "$PORT" target/home >target/elasticsearch.log 2>&1 &
