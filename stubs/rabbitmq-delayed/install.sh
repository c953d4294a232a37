#!/usr/bin/env bash
# Stand-in for the rabbitmq_delayed_message_exchange plug-in, which cannot be had here.
# Compiles the x-delayed-message stand-in, installs it as a plug-in directory of Debian's
# rabbitmq-server and enables it (offline). Run before rabbitmq-server starts; idempotent.
set -euo pipefail
cd "$(dirname "$0")"
command -v erlc >/dev/null || { apt-get update -q; DEBIAN_FRONTEND=noninteractive apt-get install -y -q erlang-dev; }
server=$(ls -d /usr/lib/rabbitmq/lib/rabbitmq_server-* | sort -V | tail -1)
name=rabbitmq_delayed_stand_in
vsn=$(sed -n 's/.*{vsn, *"\([^"]*\)".*/\1/p' "src/$name.app.src")
dest=/usr/lib/rabbitmq/plugins/$name-$vsn   # first dir of Debian's default RABBITMQ_PLUGINS_DIR
rm -rf /usr/lib/rabbitmq/plugins/"$name"-*
mkdir -p "$dest/ebin"
ERL_LIBS="$server/plugins" erlc -o "$dest/ebin" src/*.erl
cp "src/$name.app.src" "$dest/ebin/$name.app"
rabbitmq-plugins enable --offline "$name" >/dev/null
echo "installed and enabled $name $vsn in $dest"
