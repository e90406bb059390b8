#!/usr/bin/env bash
# Starts the program with the stand-ins (profile stubs) on port 8080, database ejc.
set -eu
cd "$(dirname "$0")/.."
bash scripts/hosts.sh
mvn -B -ntp spring-boot:run -Dspring-boot.run.profiles=stubs "$@"
