#!/usr/bin/env python3
"""Stand-in for the music catalogue API (the real one can't be had).

Serves, on 127.0.0.1, the paths that napster/NapsterService asks, with the JSON shapes of
napster/models, computed from the catalogue data file (catalogue.json beside this script):
top tracks/artists/albums (by plays), genres, playlists (moods), their tracks, album and artist
tracks, search by name, a short generated WAV tone at each track's previewURL, and a plain PNG
for every cover image below /imageserver/ (the app's setting image_address).

    python3 stubs/catalogue_server.py [--port 8090] [--data stubs/catalogue.json]
"""
import argparse
import io
import json
import math
import os
import struct
import wave
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

PREFIX = "/v2.2/"


def tone(seconds=1.0, rate=8000, freq=660):
    buf = io.BytesIO()
    with wave.open(buf, "wb") as w:
        w.setnchannels(1)
        w.setsampwidth(1)
        w.setframerate(rate)
        w.writeframes(bytes(128 + int(60 * math.sin(2 * math.pi * freq * i / rate))
                            for i in range(int(seconds * rate))))
    return buf.getvalue()


class Catalogue:
    def __init__(self, data, base):
        self.artists = {a["id"]: a for a in data["artists"]}
        self.albums = {a["id"]: a for a in data["albums"]}
        self.tracks = {t["id"]: t for t in data["tracks"]}
        self.genres = data["genres"]
        self.playlists = data["playlists"]
        self.base = base

    def track(self, t):
        album = self.albums[t["albumId"]]
        return {"id": t["id"], "name": t["name"], "albumId": album["id"], "albumName": album["name"],
                "artistId": album["artistId"], "artistName": self.artists[album["artistId"]]["name"],
                "previewURL": "" if t.get("noPreview") else "%s/previews/%s.wav" % (self.base, t["id"])}

    def album(self, a):
        return {"id": a["id"], "name": a["name"], "artistName": self.artists[a["artistId"]]["name"]}

    def plays(self, tracks):
        return sum(t["plays"] for t in tracks)

    def by_plays(self, tracks):
        return sorted(tracks, key=lambda t: -t["plays"])

    def album_tracks(self, album_id):
        return [t for t in self.tracks.values() if t["albumId"] == album_id]

    def artist_tracks(self, artist_id):
        return [t for t in self.tracks.values() if self.albums[t["albumId"]]["artistId"] == artist_id]

    def answer(self, path, query):
        """Returns (status, body) for a path below the API prefix."""
        parts = path.strip("/").split("/")
        found = None
        if parts == ["tracks", "top"]:
            return self.page("tracks", [self.track(t) for t in self.by_plays(self.tracks.values())], query)
        if parts == ["artists", "top"]:
            ranked = sorted(self.artists.values(), key=lambda a: -self.plays(self.artist_tracks(a["id"])))
            return self.page("artists", [{"id": a["id"], "name": a["name"]} for a in ranked], query)
        if parts == ["albums", "top"]:
            ranked = sorted(self.albums.values(), key=lambda a: -self.plays(self.album_tracks(a["id"])))
            return self.page("albums", [self.album(a) for a in ranked], query)
        if parts == ["genres"]:
            return self.page("genres", [{"id": g["id"], "name": g["name"]} for g in self.genres], query)
        if parts == ["playlists"]:
            return self.page("playlists", [self.playlist(p) for p in self.playlists], query)
        if parts == ["search"]:
            return self.search(query)
        if len(parts) >= 3 and parts[2] == "tracks":
            kind, item_id = parts[0], parts[1]
            if kind == "albums" and item_id in self.albums:
                found = self.album_tracks(item_id)
            elif kind == "artists" and item_id in self.artists:
                found = self.by_plays(self.artist_tracks(item_id))
            elif kind in ("genres", "playlists"):
                group = next((g for g in (self.genres if kind == "genres" else self.playlists)
                              if g["id"] == item_id), None)
                if group is not None:
                    found = [self.tracks[i] for i in group["tracks"]]
                    if kind == "genres":
                        found = self.by_plays(found)
            if found is not None:
                return self.page("tracks", [self.track(t) for t in found], query)
        return 404, {"code": "NotFound", "message": "no such resource: " + path}

    def playlist(self, p):
        return {"id": p["id"], "name": p["name"], "trackCount": len(p["tracks"])}

    def page(self, key, items, query):
        offset = int(query.get("offset", ["0"])[0])
        limit = int(query.get("limit", ["20"])[0])
        shown = items[offset:offset + limit]
        return 200, {key: shown, "meta": {"totalCount": len(items), "returnedCount": len(shown)}}

    def search(self, query):
        text = query.get("query", [""])[0].strip().lower()
        types = query.get("type", ["track,artist,playlist"])[0].split(",")
        hit = lambda name: bool(text) and text in name.lower()
        data = {
            "tracks": [self.track(t) for t in self.by_plays(self.tracks.values())
                       if "track" in types and hit(t["name"])],
            "artists": [{"id": a["id"], "name": a["name"]} for a in self.artists.values()
                        if "artist" in types and hit(a["name"])],
            "playlists": [self.playlist(p) for p in self.playlists if "playlist" in types and hit(p["name"])],
        }
        count = sum(len(v) for v in data.values())
        return 200, {"search": {"query": text, "data": data},
                     "meta": {"totalCount": count, "returnedCount": count}}


def cover(size=8, rgb=(46, 196, 182)):
    """A plain square PNG in one colour: the placeholder served for every cover image."""
    row = b"\0" + bytes(rgb) * size
    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(row * size)) + chunk(b"IEND", b""))


def main():
    here = os.path.dirname(os.path.abspath(__file__))
    parser = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    parser.add_argument("--port", type=int, default=8090)
    parser.add_argument("--data", default=os.path.join(here, "catalogue.json"))
    args = parser.parse_args()
    with open(args.data) as f:
        catalogue = Catalogue(json.load(f), "http://127.0.0.1:%d" % args.port)
    audio = tone()
    image = cover()

    class Handler(BaseHTTPRequestHandler):
        def do_GET(self):
            url = urlparse(self.path)
            if url.path.startswith("/previews/") and url.path[len("/previews/"):-4] in catalogue.tracks:
                self.send(200, audio, "audio/wav")
            elif url.path.startswith("/imageserver/"):
                self.send(200, image, "image/png")
            elif url.path.startswith(PREFIX):
                status, body = catalogue.answer(url.path[len(PREFIX):], parse_qs(url.query))
                self.send(status, json.dumps(body).encode(), "application/json")
            else:
                self.send(404, b"not found", "text/plain")

        def send(self, status, body, kind):
            self.send_response(status)
            self.send_header("Content-Type", kind)
            self.send_header("Content-Length", str(len(body)))
            self.end_headers()
            self.wfile.write(body)

        def log_message(self, *args):
            pass

    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print("catalogue server on http://127.0.0.1:%d%s" % (args.port, PREFIX), flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
