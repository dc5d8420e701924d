#!/usr/bin/env bash
# Builds vendor-libs/ (the open-source libraries that the vendored SDK tree imports under shadow.*, relocated
# by maven-shade-plugin) when its pom has changed, and unpacks the jar into target/classes like the AARs.
# Arguments: the mvn command and the local repository of the running build.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn=$1 repo=$2
jar=target/vendor-libs/shadow-libs.jar
if [ ! -f $jar ] || [ vendor-libs/pom.xml -nt $jar ]; then
  rm -rf target/vendor-libs
  "$mvn" -B -q -ntp -f vendor-libs/pom.xml -Dmaven.repo.local="$repo" package
fi
if [ ! -f target/vendor-libs/.unpacked ] || [ $jar -nt target/vendor-libs/.unpacked ]; then
  mkdir -p target/classes
  unzip -qqo $jar -d target/classes -x 'META-INF/*'
  touch target/vendor-libs/.unpacked
fi
