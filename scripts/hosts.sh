#!/usr/bin/env bash
# Makes sure the hosts the program needs answer on this machine: MariaDB 127.0.0.1:3306 (root, no
# password), Redis 127.0.0.1:6379, RabbitMQ 127.0.0.1:5672 and the S3 storage 127.0.0.1:19090 (s3mock,
# stubs/s3/run.sh). Installs and starts whichever is down. Also installs a font with Chinese characters
# (fonts-droid-fallback) and one with Latin letters and digits (fonts-dejavu-core), which the Aspose
# stand-in (stubs/aspose) needs for Word and Excel to PDF.
set -u

up() { (exec 3<>"/dev/tcp/127.0.0.1/$1") 2>/dev/null; }

need() { # port, package, start command
    up "$1" && return 0
    command -v "${4:-$2}" >/dev/null 2>&1 || { apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq "$2"; }
    eval "$3" >/dev/null 2>&1
    for _ in $(seq 1 60); do up "$1" && return 0; sleep 1; done
    echo "hosts: nothing answers on port $1 ($2)" >&2
    return 1
}

s3() { # the file service's S3 storage, in its own JVM
    up 19090 && return 0
    bash "$(dirname "$0")/../stubs/s3/run.sh"
    for _ in $(seq 1 120); do up 19090 && return 0; sleep 1; done
    echo "hosts: nothing answers on port 19090 (s3mock, see stubs/s3/target/s3mock.log)" >&2
    return 1
}

es() { # the search host (Elasticsearch 9200, stubs/elasticsearch/run.sh), in its own JVM
    up 9200 && return 0
    bash "$(dirname "$0")/../stubs/elasticsearch/run.sh"
    for _ in $(seq 1 180); do up 9200 && return 0; sleep 1; done
    echo "hosts: nothing answers on port 9200 (elasticsearch, see stubs/elasticsearch/target/elasticsearch.log)" >&2
    return 1
}

fonts() { # TrueType fonts with Chinese characters and with Latin ones, for the Aspose stand-in's PDFs
    [ -f /usr/share/fonts/truetype/droid/DroidSansFallbackFull.ttf ] && [ -f /usr/share/fonts/truetype/dejavu/DejaVuSans.ttf ] && return 0
    apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq fonts-droid-fallback fonts-dejavu-core
}

need 3306 mariadb-server "mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld 2>/dev/null; start-stop-daemon --start --oknodo --background --exec /usr/sbin/mariadbd" mariadbd &&
need 6379 redis-server "redis-server --daemonize yes --bind 127.0.0.1 --port 6379 --save '' --appendonly no" &&
need 5672 rabbitmq-server "rabbitmq-server -detached" &&
s3 &&
es &&
fonts
