#!/bin/sh
# Runs Maven 3.9.16 (Tycho 4 needs Maven 3.9), unpacked once into .mvn/ by the machine's own Maven.
m="$(cd "$(dirname "$0")" && pwd)/.mvn"
[ -x "$m/apache-maven-3.9.16/bin/mvn" ] || (cd "$(mktemp -d)" && mvn -B -q dependency:unpack \
  -Dartifact=org.apache.maven:apache-maven:3.9.16:tar.gz:bin -DoutputDirectory="$m") || exit 1
exec "$m/apache-maven-3.9.16/bin/mvn" "$@"
