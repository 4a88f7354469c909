DROP TABLE IF EXISTS documents;
CREATE TABLE documents (id INT PRIMARY KEY, text VARCHAR(1000));
INSERT INTO documents VALUES (1, 'The river flooded the town after heavy rain. Boats rescued families from their houses.');
INSERT INTO documents VALUES (2, 'Voters chose a new mayor. The election brought many voters to the polls.');
INSERT INTO documents VALUES (3, 'The lake froze in winter. Skaters crossed the lake and children played on the ice.');
INSERT INTO documents VALUES (4, 'The mayor opened a new bridge over the river. Traffic in the city improved.');
