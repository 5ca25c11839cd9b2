#!/bin/bash
# Starts a local Spigot 1.8.8 server in server/ with the plug-in built by `mvn -B verify`.
set -e
cd "$(dirname "$0")"
mkdir -p server/plugins
[ -f server/spigot-1.8.8-R.jar ] || mvn -B -q dependency:copy -Dartifact=com.github.azbh111:spigot-1.8.8:R -DoutputDirectory=server
cp target/JadEnchs-*.jar server/plugins/
[ -f server/server.properties ] || printf 'server-ip=127.0.0.1\nonline-mode=false\nsnooper-enabled=false\n' > server/server.properties
cd server
exec java -cp spigot-1.8.8-R.jar org.bukkit.craftbukkit.Main nogui
