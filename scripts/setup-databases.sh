#!/bin/sh
# Installs (when missing) and starts MariaDB and PostgreSQL on localhost, and makes the test
# database elnorix_test and the user elnorix (password elnorix) on each. Run as root; safe to rerun.
set -e

missing=""
for package in mariadb-server postgresql; do
    dpkg-query -W -f '${Status}' $package 2>/dev/null | grep -q "ok installed" || missing="$missing $package"
done
if [ -n "$missing" ]; then
    apt-get update -q
    DEBIAN_FRONTEND=noninteractive apt-get install -y -q $missing
fi

service mariadb start
mariadb -u root <<'SQL'
CREATE DATABASE IF NOT EXISTS elnorix_test;
CREATE USER IF NOT EXISTS 'elnorix'@'localhost' IDENTIFIED BY 'elnorix';
CREATE USER IF NOT EXISTS 'elnorix'@'127.0.0.1' IDENTIFIED BY 'elnorix';
GRANT ALL ON elnorix_test.* TO 'elnorix'@'localhost';
GRANT ALL ON elnorix_test.* TO 'elnorix'@'127.0.0.1';
SQL

pg_lsclusters -h | grep -q . || pg_createcluster "$(ls /usr/lib/postgresql | sort -n | tail -1)" main
service postgresql start
cd /tmp
su postgres -c "psql -tAc \"SELECT 1 FROM pg_roles WHERE rolname = 'elnorix'\"" | grep -q 1 \
    || su postgres -c "psql -c \"CREATE ROLE elnorix LOGIN PASSWORD 'elnorix'\""
su postgres -c "psql -tAc \"SELECT 1 FROM pg_database WHERE datname = 'elnorix_test'\"" | grep -q 1 \
    || su postgres -c "createdb -O elnorix elnorix_test"
