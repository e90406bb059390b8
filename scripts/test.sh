#!/usr/bin/env bash
# Builds the program and runs all tests against a new test database.
set -eu
cd "$(dirname "$0")/.."
bash scripts/hosts.sh
mariadb -uroot -e 'DROP DATABASE IF EXISTS ejc_test; CREATE DATABASE ejc_test DEFAULT CHARACTER SET utf8mb4'
mvn -B -ntp test "$@"
