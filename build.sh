#!/bin/bash
set -e
a=cl.lansalio.taxioficialconductor
b=build
c=node_modules/@capacitor/android/capacitor/src/main
t=$b/com/android/tools
npm i
mvn -q dependency:copy -Dartifact=org.apache.ivy:ivy:2.5.2 -DoutputDirectory=$b
java -jar $b/ivy-2.5.2.jar -types jar aar bundle -retrieve "$b/lib/[artifact]-[revision].[ext]"
cp=$(ls $b/lib/*.jar | tr '\n' :)
for f in $b/lib/*.aar; do
	d=${f%.aar}
	unzip -qo $f -d $d
	cp=$cp$d/classes.jar:
	p=$p$(sed -En 's/.*package="([^"]+).*/\1/p' $d/AndroidManifest.xml):
done
for d in $b/lib/*/ $c/ src/main/; do
	[ -d ${d}res ] && aapt2 compile --dir ${d}res -o $b/$((++i)).zip && r="$r -R $b/$i.zip"
done
awk '/class [a-z]/{t=$5}/0x/{n=$4;if(t=="style")gsub("_",".",n);print "'$a':"t"/"n" = "substr($6,1,10)}' src/main/java/${a//.//}/R.java > $b/ids
aapt2 link -o $b/app.apk -I $b/lib/android-all-*.jar --manifest src/main/AndroidManifest.xml $r --auto-add-overlay -A src/main/assets -A $c/assets --java $b/gen --custom-package com.getcapacitor.android --extra-packages ${p%:} --stable-ids $b/ids
mkdir -p $t
printf 'android_merged_manifest=src/main/AndroidManifest.xml\nandroid_resource_apk=%s\n' $b/app.apk > $t/test_config.properties
javac -d $b -cp $cp $(find src $c/java $b/gen -name '*.java')
java -cp src/test/resources:$b:$cp org.junit.runner.JUnitCore $a.MainActivityTest
