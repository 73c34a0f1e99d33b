#!/usr/bin/env python3
"""Stand-in for the mail API that the feedback screen sends through (the real one can't be had).

Listens on 127.0.0.1 for POST /v3/mail/send, as net.valralor.sendgrid4android.SendGrid sends it:
a Bearer key and a JSON mail (personalizations[].to[].email, from.email, subject,
content[].type/value, attachments[].filename/content in Base64). A mail of the right shape is
answered 202 and kept as <dir>/<n>.json, as received, attachments included; a wrong one gets 400
with the errors, and a missing or empty key 401, as the real API does. Port 0 takes a free port;
the first line printed names it.

    python3 stubs/mail_server.py [--port 8025] [--dir mails]
"""
import argparse
import base64
import binascii
import json
import os
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer


def is_address(value):
    return isinstance(value, dict) and isinstance(value.get("email"), str) and "@" in value["email"]


def is_list(value):
    return isinstance(value, list) and len(value) > 0


def errors_of(mail):
    """The fields of the mail that the API would refuse."""
    if not isinstance(mail, dict):
        return ["body"]
    errors = []
    personalizations = mail.get("personalizations")
    if not is_list(personalizations) or not all(
            isinstance(p, dict) and is_list(p.get("to")) and all(is_address(a) for a in p["to"])
            for p in personalizations):
        errors.append("personalizations")
    if not is_address(mail.get("from")):
        errors.append("from")
    if not isinstance(mail.get("subject"), str) or not mail["subject"]:
        errors.append("subject")
    content = mail.get("content")
    if not is_list(content) or not all(
            isinstance(c, dict) and isinstance(c.get("type"), str) and isinstance(c.get("value"), str)
            for c in content):
        errors.append("content")
    attachments = mail.get("attachments", [])
    if not isinstance(attachments, list):
        errors.append("attachments")
    for i, attachment in enumerate(attachments if isinstance(attachments, list) else []):
        try:
            if not attachment.get("filename"):
                raise ValueError
            base64.b64decode(attachment["content"], validate=True)
        except (AttributeError, KeyError, TypeError, ValueError, binascii.Error):
            errors.append("attachments.%d" % i)
    return errors


class Handler(BaseHTTPRequestHandler):
    def answer(self, code, body=None):
        data = json.dumps(body).encode() if body is not None else b""
        self.send_response(code)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def do_POST(self):
        if self.path != "/v3/mail/send":
            return self.answer(404, {"errors": [{"message": "not found"}]})
        auth = self.headers.get("Authorization", "")
        if not auth.startswith("Bearer ") or not auth[len("Bearer "):].strip():
            return self.answer(401, {"errors": [{"message": "authorization required"}]})
        data = self.rfile.read(int(self.headers.get("Content-Length", 0)))
        try:
            mail = json.loads(data)
        except ValueError:
            mail = None
        errors = errors_of(mail)
        if errors:
            return self.answer(400, {"errors": [{"field": f, "message": "invalid"} for f in errors]})
        with self.server.lock:
            self.server.count += 1
            path = os.path.join(self.server.dir, "%d.json" % self.server.count)
            with open(path + ".part", "w") as f:
                json.dump(mail, f, indent=1)
            os.replace(path + ".part", path)
        print("mail %s: %s to %s, attachments: %s" % (
            path, mail["subject"], ", ".join(a["email"] for p in mail["personalizations"] for a in p["to"]),
            ", ".join(a["filename"] for a in mail.get("attachments", [])) or "none"), flush=True)
        self.answer(202)


def main():
    parser = argparse.ArgumentParser()
    parser.add_argument("--port", type=int, default=8025)
    parser.add_argument("--dir", default="mails")
    args = parser.parse_args()
    os.makedirs(args.dir, exist_ok=True)
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    server.dir, server.lock = args.dir, threading.Lock()
    server.count = len([n for n in os.listdir(args.dir) if n.endswith(".json")])
    print("mail server on http://127.0.0.1:%d/ keeping mails in %s" % (server.server_port, args.dir), flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
