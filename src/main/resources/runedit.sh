#!/bin/sh
# Starts the launcher in developer mode from the folder that holds this script.
cd "$(dirname "$0")" || exit 1
exec java -Deditrocket.dev=true -Deditrocket.class.loader=load.LaunchClassLoader -Deditrocket.load.class=editor.Editor -cp ".:editrocket.jar:../lib/*" load.EditRocket "$@"
