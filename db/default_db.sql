-- Stand-in for the bundled Spanish Bible database (about 20 MB on a phone): a few chapters of
-- Génesis, Salmos and Juan (Reina-Valera 1909, public domain) in the tables that DbHelper creates.
-- Made again with: rm -f src/main/res/raw/default_db && sqlite3 src/main/res/raw/default_db < db/default_db.sql
CREATE TABLE books (_id INTEGER PRIMARY KEY, name_l1 TEXT, name_l2 TEXT, name_l3 TEXT, description TEXT, book_number INTEGER);
CREATE TABLE chapters (_id INTEGER PRIMARY KEY, book_id INTEGER, description TEXT, chapter_number INTEGER);
CREATE TABLE verses (_id INTEGER PRIMARY KEY, chapter_id INTEGER, paragraph_number INTEGER, is_poetry INTEGER, verse_number INTEGER);
CREATE TABLE words (_id INTEGER PRIMARY KEY, verse_id INTEGER, word TEXT, strong_ref TEXT, foot_note TEXT, is_deity INTEGER, is_word_of_jesus INTEGER, word_number INTEGER);
CREATE TABLE thesaurus (strong_ref_number TEXT PRIMARY KEY, definition TEXT);
CREATE TABLE verses_full (verse_id INTEGER PRIMARY KEY, chapter_id INTEGER NOT NULL, text TEXT NOT NULL);

-- Book _id is the book's number (1 to 66); chapter _id counts the chapters in book order (1 to 1189).
INSERT INTO books VALUES
  (1, 'Genesis', 'Génesis', 'Gén', 'El libro de los orígenes', 1),
  (19, 'Psalms', 'Salmos', 'Sal', 'Cantos y oraciones de Israel', 19),
  (43, 'John', 'Juan', 'Juan', 'El evangelio según San Juan', 43);
INSERT INTO chapters VALUES
  (1, 1, 'La creación', 1),
  (2, 1, 'El día de reposo', 2),
  (501, 19, 'Jehová es mi pastor', 23),
  (1000, 43, 'Jesús y Nicodemo', 3);

-- verses: _id, chapter_id, paragraph_number, is_poetry, verse_number
INSERT INTO verses VALUES
  (1, 1, 1, 0, 1), (2, 1, 1, 0, 2), (3, 1, 2, 0, 3), (4, 1, 2, 0, 4), (5, 1, 2, 0, 5),
  (6, 2, 1, 0, 1), (7, 2, 1, 0, 2), (8, 2, 1, 0, 3),
  (9, 501, 1, 1, 1), (10, 501, 1, 1, 2), (11, 501, 1, 1, 3), (12, 501, 2, 1, 4), (13, 501, 2, 1, 5), (14, 501, 2, 1, 6),
  (15, 1000, 1, 0, 1), (16, 1000, 1, 0, 2), (17, 1000, 1, 0, 3);

INSERT INTO verses_full VALUES
  (1, 1, 'EN el principio crió Dios los cielos y la tierra.'),
  (2, 1, 'Y la tierra estaba desordenada y vacía, y las tinieblas estaban sobre la haz del abismo, y el Espíritu de Dios se movía sobre la haz de las aguas.'),
  (3, 1, 'Y dijo Dios: Sea la luz: y fué la luz.'),
  (4, 1, 'Y vió Dios que la luz era buena: y apartó Dios la luz de las tinieblas.'),
  (5, 1, 'Y llamó Dios á la luz Día, y á las tinieblas llamó Noche: y fué la tarde y la mañana un día.'),
  (6, 2, 'Y FUERON acabados los cielos y la tierra, y todo su ornamento.'),
  (7, 2, 'Y acabó Dios en el día séptimo su obra que hizo, y reposó el día séptimo de toda su obra que había hecho.'),
  (8, 2, 'Y bendijo Dios al día séptimo, y santificólo, porque en él reposó de toda su obra que había Dios criado y hecho.'),
  (9, 501, 'JEHOVA es mi pastor; nada me faltará.'),
  (10, 501, 'En lugares de delicados pastos me hará yacer: Junto á aguas de reposo me pastoreará.'),
  (11, 501, 'Confortará mi alma; Guiaráme por sendas de justicia por amor de su nombre.'),
  (12, 501, 'Aunque ande en valle de sombra de muerte, No temeré mal alguno; porque tú estarás conmigo: Tu vara y tu cayado me infundirán aliento.'),
  (13, 501, 'Aderezarás mesa delante de mí, en presencia de mis angustiadores: Ungiste mi cabeza con aceite: mi copa está rebosando.'),
  (14, 501, 'Ciertamente el bien y la misericordia me seguirán todos los días de mi vida: Y en la casa de Jehová moraré por largos días.'),
  (15, 1000, 'Y había un hombre de los Fariseos que se llamaba Nicodemo, príncipe de los Judíos.'),
  (16, 1000, 'Este vino á Jesús de noche, y díjole: Rabbí, sabemos que has venido de Dios por maestro; porque nadie puede hacer estas señales que tú haces, si no fuere Dios con él.'),
  (17, 1000, 'Respondió Jesús, y díjole: De cierto, de cierto te digo, que el que no naciere otra vez, no puede ver el reino de Dios.');

-- One row a word, split from the verse text in reading order, so that words._id keeps that order.
WITH RECURSIVE split(verse_id, word, rest, n) AS (
  SELECT verse_id, '', text || ' ', 0 FROM verses_full
  UNION ALL
  SELECT verse_id, substr(rest, 1, instr(rest, ' ') - 1), substr(rest, instr(rest, ' ') + 1), n + 1
  FROM split WHERE rest <> ''
)
INSERT INTO words (verse_id, word, is_deity, is_word_of_jesus, word_number)
SELECT verse_id, word, 0, 0, n FROM split WHERE n > 0 ORDER BY verse_id, n;

UPDATE words SET is_deity = 1 WHERE rtrim(word, '.,:;') IN ('Dios', 'JEHOVA', 'Jehová', 'Espíritu');
UPDATE words SET is_word_of_jesus = 1 WHERE verse_id = 17 AND word_number >= 5;
UPDATE words SET strong_ref = 'H430' WHERE verse_id <= 8 AND rtrim(word, '.,:;') = 'Dios';
UPDATE words SET strong_ref = 'G2316' WHERE verse_id >= 15 AND rtrim(word, '.,:;') = 'Dios';
UPDATE words SET strong_ref = 'H7225' WHERE word = 'principio';
UPDATE words SET strong_ref = 'H1254' WHERE word = 'crió';
UPDATE words SET strong_ref = 'H216' WHERE rtrim(word, '.,:;') = 'luz';
UPDATE words SET strong_ref = 'H3068' WHERE rtrim(word, '.,:;') IN ('JEHOVA', 'Jehová');
UPDATE words SET strong_ref = 'H7462' WHERE word = 'pastor;';
UPDATE words SET strong_ref = 'G2424' WHERE rtrim(word, '.,:;') = 'Jesús';
-- A Strong's number that the thesaurus below does not hold.
UPDATE words SET strong_ref = 'H776' WHERE rtrim(word, '.,:;') = 'tierra' AND verse_id <= 5;
UPDATE words SET foot_note = 'O, la superficie.' WHERE word = 'haz';
UPDATE words SET foot_note = 'O, de arriba.' WHERE word = 'naciere';

INSERT INTO thesaurus VALUES
  ('H430', 'אֱלֹהִים (elohim): Dios; plural de majestad del Dios verdadero.'),
  ('H7225', 'רֵאשִׁית (reshit): principio, lo primero.'),
  ('H1254', 'בָּרָא (bara): crear, hacer de la nada.'),
  ('H216', 'אוֹר (or): luz, claridad.'),
  ('H3068', 'יְהוָה (YHWH): Jehová, el nombre propio de Dios.'),
  ('H7462', 'רָעָה (raah): apacentar; pastor.'),
  ('G2316', 'θεός (theos): Dios.'),
  ('G2424', 'Ἰησοῦς (Iesous): Jesús, «Jehová salva».');
