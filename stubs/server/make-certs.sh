#!/bin/sh
# Remakes the stand-in server's key material: a CA, a localhost key signed by it (server.p12,
# chain [localhost, CA]), a truststore holding the CA (truststore.p12) and the CA certificate
# the app bundles. Run from the project root. Store password: changeit.
set -e
S=stubs/server
A=src/main/assets
T=$(mktemp -d)
P=changeit
rm -f $S/server.p12 $S/truststore.p12
keytool -genkeypair -alias ca -keyalg RSA -keysize 2048 -validity 7300 -dname "CN=Calc Stand-in CA" \
  -ext bc:c -keystore $T/ca.p12 -storepass $P
keytool -exportcert -alias ca -keystore $T/ca.p12 -storepass $P -file $T/ca.cer
keytool -genkeypair -alias localhost -keyalg RSA -keysize 2048 -validity 7300 -dname "CN=localhost" \
  -keystore $S/server.p12 -storepass $P
keytool -certreq -alias localhost -keystore $S/server.p12 -storepass $P -file $T/localhost.csr
keytool -gencert -alias ca -keystore $T/ca.p12 -storepass $P -infile $T/localhost.csr -outfile $T/localhost.cer \
  -validity 7300 -ext san=dns:localhost,ip:127.0.0.1 -ext ku=digitalSignature,keyEncipherment -ext eku=serverAuth
keytool -importcert -noprompt -alias ca -file $T/ca.cer -keystore $S/server.p12 -storepass $P
keytool -importcert -alias localhost -file $T/localhost.cer -keystore $S/server.p12 -storepass $P
keytool -delete -alias ca -keystore $S/server.p12 -storepass $P
keytool -importcert -noprompt -alias ca -file $T/ca.cer -keystore $S/truststore.p12 -storepass $P
cp $T/ca.cer $A/calc_server_ca.cer
cp $T/ca.cer $A/calc_navigator_ca.cer
rm -r $T
