#!/usr/bin/env bash
# Makes target/main-sources, the build's source folder: src/main/java as links, less the files that the
# pom's compiler <excludes> name. javac applies the excludes itself; kotlinc has none and compiles every
# .kt it is given, so both compilers take the same files from here.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target/main-sources
mkdir -p target
# each exclude (an Ant pattern) as an anchored regex: ** spans folders, * and ? stay within one
sed -n '/<excludes>/,/<\/excludes>/s:.*<exclude>\(.*\)</exclude>.*:\1:p' pom.xml |
  sed -e 's/[].[+^$(){}|\\]/\\&/g' -e 's:/\*\*$:\x02:' -e 's:\*\*/:\x01:g' \
      -e 's:\*:[^/]*:g' -e 's:?:[^/]:g' -e 's:\x01:(.*/)?:g' -e 's:\x02:(/.*)?:' -e 's:.*:^&$:' \
  > target/main-sources.excludes
rm -rf $out
cp -rs "$PWD/src/main/java" $out
(cd $out && find . -type l | sed 's:^\./::' | { grep -Ef ../main-sources.excludes || true; } | xargs -r -d '\n' rm)
find $out -type d -empty -delete
# The checked-in generated Dagger files (module factories, the SMS library's component) go to a source
# folder of their own, which the pom adds after kapt has run: Dagger's processor writes them again, and
# scripts/dagger-generated.sh drops those copies, so that each is compiled once
rm -rf target/dagger-sources target/kaptStubs target/generated-sources/kapt target/generated-sources/kaptKotlin
# Dagger writes no factory that it finds compiled already: the classes it wrote last time go first
[ -d target/classes ] && find target/classes \( -name 'Dagger*.class' -o -name '*_Factory.class' -o -name '*_Factory$*.class' \
  -o -name '*Module_*Factory.class' -o -name '*_MembersInjector.class' \) -delete
(cd $out && find . \( -name 'Dagger*Component.java' -o -name '*_Factory.java' -o -name '*Module_*Factory.java' -o -name '*_MembersInjector.java' \)) |
  while read -r f; do mkdir -p "target/dagger-sources/$(dirname "$f")"; mv "$out/$f" "target/dagger-sources/$f"; done
# kotlinc writes here (the pom says why) and recompiles every .kt on each build: drop classes of files gone
rm -rf target/kotlin-classes
