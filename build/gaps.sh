#!/usr/bin/env bash
# Compiles the whole tree, files left out of the build included, and prints what is still missing:
# each missing type or member with the files that need it, then the count; after it, apart, what
# only the files left out of the build (the pom's excludes) name.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q generate-sources dependency:build-classpath -Dmdep.outputFile=target/cp.txt -DincludeScope=compile >/dev/null
cp=$(tr ':' '\n' < target/cp.txt | grep -v '\.aar$' | tr '\n' ':')
rm -rf target/gaps && mkdir -p target/gaps
javac -d target/gaps -cp "target/classes:$cp" -proc:none -nowarn -encoding UTF-8 -Xmaxerrs 1000000 \
  $(find src/main/java stubs target/generated-sources/r -name "*.java" ! -name "*LeftOut.java" 2>/dev/null) 2> target/gaps.log || true
python3 build/gaps.py target/gaps.log --pom
