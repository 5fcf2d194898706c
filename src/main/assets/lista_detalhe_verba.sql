SELECT CASE WHEN valor < 0 THEN COALESCE(nomerecebedor, recebedor, '-')
            ELSE COALESCE(nomedoador, doador, '-') END AS "Origem/Destino",
       CASE WHEN valor > 0 THEN valor ELSE 0 END AS "Entrada",
       CASE WHEN valor < 0 THEN -valor ELSE 0 END AS "Saída",
       IFNULL(descricao, '') AS "Descrição",
       data AS "Data"
FROM verba_hierarquia
WHERE usuario = '[USUARIO]' AND fornecedor = '[FORNECEDOR]'
ORDER BY data DESC
