#!/usr/bin/env bash
# S3 storage for the file service's MinIO client: s3mock (com.adobe.testing:s3mock, from Maven Central)
# in its own JVM, HTTP on port 19090, with the bucket ejc-file made at start (see minio.* in
# application.yml). Fetches the server's jar into stubs/s3/target on first use; runs in the background,
# its output in stubs/s3/target/s3mock.log. The stored objects live only as long as it runs.
set -eu
cd "$(dirname "$0")"
VERSION=2.17.0
JAR=target/s3mock-$VERSION-exec.jar
[ -f "$JAR" ] || mvn -q -B -ntp dependency:copy -Dartifact=com.adobe.testing:s3mock:$VERSION:jar:exec -DoutputDirectory=target
nohup java -Xmx256m -jar "$JAR" --com.adobe.testing.s3mock.httpPort=19090 --server.port=19191 \
    --com.adobe.testing.s3mock.domain.initialBuckets=ejc-file >target/s3mock.log 2>&1 &
