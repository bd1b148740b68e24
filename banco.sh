#!/bin/bash
# Prepara o PostgreSQL local: instala se faltar, inicia o cluster, cria o usuário e o banco de
# banco.properties quando não existem e carrega o esquema. Rodar de novo não faz mal. Como root.
set -e
cd "$(dirname "$0")/src/main/resources"
[ -d /etc/postgresql ] || { apt-get update && apt-get install -y postgresql; }
v=$(ls /etc/postgresql)
# Trava de socket que sobrou de outra máquina impede a partida
pg_ctlcluster --skip-systemctl-redirect $v main status >/dev/null || rm -f /var/run/postgresql/.s.PGSQL.*
pg_ctlcluster --skip-systemctl-redirect $v main start || true
prop() { sed -n "s/^$1=//p" banco.properties; }
usuario=$(prop usuario) senha=$(prop senha) banco=$(prop url)
banco=${banco##*/}
runuser -u postgres -- psql -q -v ON_ERROR_STOP=1 -v u="$usuario" -v s="$senha" -v b="$banco" <<'SQL'
SELECT format('CREATE ROLE %I LOGIN PASSWORD %L', :'u', :'s') WHERE NOT EXISTS (SELECT FROM pg_roles WHERE rolname = :'u')\gexec
SELECT format('CREATE DATABASE %I OWNER %I', :'b', :'u') WHERE NOT EXISTS (SELECT FROM pg_database WHERE datname = :'b')\gexec
SQL
PGPASSWORD=$senha psql -q -v ON_ERROR_STOP=1 -h localhost -U "$usuario" -d "$banco" -f ref_cli_gde.sql
