#!/bin/bash
# Starts the FTP stand-in of the DBH server (see vsftpd.conf) on 127.0.0.1:21 for 001_cz.
# Idempotent; needs root (port 21, the local account dbh/dbh matching the seeded config rows).
set -e
dir=$(cd "$(dirname "$0")" && pwd)
home=/var/lib/cz-ftp
id dbh >/dev/null 2>&1 || useradd -r -d "$home" -s /usr/sbin/nologin dbh
echo 'dbh:dbh' | chpasswd
mkdir -p "$home" /var/run/vsftpd/empty
chown dbh "$home"
# PAM service of the stand-in: system password check, without Debian's login-shell requirement.
[ -f /etc/pam.d/cz-ftp ] || cat > /etc/pam.d/cz-ftp <<'PAM'
auth	required	pam_listfile.so item=user sense=deny file=/etc/ftpusers onerr=succeed
auth	required	pam_unix.so
account	required	pam_unix.so
session	required	pam_unix.so
PAM
if ! pgrep -f "vsftpd $dir/vsftpd.conf" >/dev/null; then
  # the package's own instance (default config) would hold port 21
  service vsftpd stop >/dev/null 2>&1 || true
  /usr/sbin/vsftpd "$dir/vsftpd.conf"
  for i in $(seq 20); do (exec 3<>/dev/tcp/127.0.0.1/21) 2>/dev/null && break; sleep 0.5; done
fi
