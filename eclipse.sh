#!/bin/bash
# ./eclipse.sh [WORKSPACE] starts Eclipse with the plug-in; ./eclipse.sh test runs the tests in it
set -e
w=$(realpath -m "${1:-$(dirname "$0")/target/workspace}")
cd "$(dirname "$0")"
mvn -q -Darch=$(uname -m) test-compile dependency:copy-dependencies -DoutputDirectory=target/deps
t=$PWD/target
cd $t/deps

# plain jars, each group made one bundle exporting all its packages
pack() {
  d=$t/bundles/$1; rm -rf $d; mkdir -p $d/META-INF
  for j in "${@:3}"; do unzip -qo $j -d $d; done
  p=$(cd $d; find . -name '*.class' | sed 's|^\./||; s|/[^/]*$||; s|/|.|g' | sort -u | sed "s/$/;version=$2/" | paste -sd,)
  printf 'Bundle-ManifestVersion: 2\nBundle-SymbolicName: %s\nBundle-Version: %s\nExport-Package: %s\n' $1 $2 $p >$d/META-INF/MANIFEST.MF
}
pack org.apache.batik.css 1.17.0 batik-*.jar xml*.jar
pack org.apache.commons.jxpath 1.3.0 commons-jxpath-*.jar
pack org.junit 4.13.2 junit-*.jar hamcrest-core-*.jar

for j in *.jar $t/bundles/* $t/classes $([ "$1" = test ] && echo $t/test-classes); do
  s=
  case $j in
    commons-jxpath-*|org.eclipse.osgi-*|org.eclipse.equinox.launcher-*) continue;;
    org.eclipse.equinox.common-*|org.apache.felix.scr-*|org.eclipse.equinox.event-*) s=@2:start;;
    org.eclipse.core.runtime-*) s=@start;;
    *.jar) unzip -p $j META-INF/MANIFEST.MF | grep -q Bundle-SymbolicName || continue;;
  esac
  b=$b,reference:file:$(realpath $j)$s
done
mkdir -p $t/config
printf 'osgi.bundles=%s\nosgi.bundles.defaultStartLevel=4\n' ${b#,} >$t/config/config.ini
run() {
  java -Dosgi.framework=file:$PWD/org.eclipse.osgi-3.18.600.jar -jar org.eclipse.equinox.launcher-1.6.600.jar \
    -configuration file:$t/config/ -clean -consoleLog "$@"
}
if [ "$1" != test ]; then run -data "$w" -application org.eclipse.ui.ide.workbench; exit; fi
rm -rf $t/test
run -data $t/test/workspace -application org.eclipse.pde.junit.runtime.uitestapplication \
  -testApplication org.eclipse.ui.ide.workbench -junitconsole -port 1 -version 3 \
  -testLoaderClass org.eclipse.jdt.internal.junit4.runner.JUnit4TestLoader -loaderpluginname org.eclipse.jdt.junit4.runtime \
  -testpluginname ui.jasco -classNames ui.jasco.JascoEditorsTest | tee $t/test.log
n=$(grep -c ^%TESTE $t/test.log || true)
f=$(grep -c '^%FAILED\|^%ERROR' $t/test.log || true)
echo "$((n - f)) passed, $f failed"
[ $n -gt 0 ] && [ $f = 0 ]
